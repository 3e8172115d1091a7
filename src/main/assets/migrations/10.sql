-- One weekly reminder a pregnancy week (Id = the week).
WITH RECURSIVE week(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM week WHERE n < 42)
INSERT INTO Push (Id, message)
SELECT n, 'Chúc mừng mẹ bầu bước sang tuần thai thứ ' || n || '. Hãy xem thai nhi tuần này phát triển thế nào nhé!' FROM week;
